// Stand-in for Fresco's ImageInfo (named app.imageinfo.LoadedImageInfo in the code): what is known
// of a loaded image.
package app.imageinfo;

public interface LoadedImageInfo {
}
