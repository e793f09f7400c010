// Stand-in for the phone's camera (a device, below CameraView): it opens and closes, and a picture taken is the
// JPEG file the run names in the system property "camera.picture" (no property or no file: an empty picture).
package com.mivotec.android.modulesocialshow.view.cameraview;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CameraDevice {
    private boolean opened;

    public boolean open() {
        opened = true;
        return true;
    }

    public void close() {
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }

    public byte[] takePicture() {
        String path = System.getProperty("camera.picture");
        if (path == null) return new byte[0];
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
