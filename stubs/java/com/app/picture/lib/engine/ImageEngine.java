// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): the image
// loader a selection is given (the platform picker draws its own).
package com.app.picture.lib.engine;

public interface ImageEngine {
}
