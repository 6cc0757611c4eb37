package engine

import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine

/**
 * The crop and compress engines unnamed.selectPicture hands to PictureSelector when asked to crop
 * or compress; the picker does the work once it has one.
 */
class CropEngine : CropFileEngine

class CompressEngine : CompressFileEngine
