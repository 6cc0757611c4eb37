// Stand-in for PictureSelector's CropFileEngine (stubs/): marks that pictures are cropped; the stand-in's crop keeps the whole picture.
package com.luck.picture.lib.engine;

public interface CropFileEngine {
}
