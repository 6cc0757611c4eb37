// Stand-in for PictureSelector's CompressFileEngine (stubs/): marks that pictures are compressed; the stand-in's compressed copy is the picture itself.
package com.luck.picture.lib.engine;

public interface CompressFileEngine {
}
