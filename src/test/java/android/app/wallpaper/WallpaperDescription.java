// Test-only stand-in for a piece of the host: an empty class of SDK 36 that Robolectric's
// ShadowWallpaperManager names, so that it loads on SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
