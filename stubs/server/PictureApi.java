// Part of the stand-in server (see StandInServer): the static picture host of the share-poster
// backgrounds (static.weatherapp.example/share/<name>.jpg); each answer is a JPEG drawn for the
// asked path: a poster-sized picture in a colour taken from the path, with the file name written on it.
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class PictureApi {
    private final Routes routes;

    PictureApi(Routes routes) {
        this.routes = routes;
    }

    void register() {
        routes.on("static.weatherapp.example/*", this::picture);
    }

    private Routes.Answer picture(Req r) {
        if (!r.path.startsWith("/share/")) return null;
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(r.path.hashCode() & 0xffffff));
        g.fillRect(0, 0, 360, 640);
        g.setColor(Color.WHITE);
        g.drawString(r.path.substring(r.path.lastIndexOf('/') + 1), 20, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            return Routes.Answer.status(500);
        }
        Routes.Answer a = new Routes.Answer();
        a.bytes = out.toByteArray();
        a.type = "image/jpeg";
        return a;
    }
}
