package com.IO;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.Charset;

/* 16 x 16 rasters for the tab icons */
public class raster_modules {

    /** draws the glyph of an (extended, code page 437) ascii code
     * @param code character code
     * @return 16 x 16 = 256 RGB pixels, row by row
     * */
    public int[] getAscii(int code) {
        // The cast keeps the low 8 bits: 256 wraps to 0, and 175 decodes through code page 437.
        String glyph = new String(new byte[]{(byte) code}, Charset.forName("IBM437"));
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        // A new RGB image starts black, so the black glyph needs this white ground.
        g.fillRect(0, 0, 16, 16);
        g.setColor(Color.black);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 16));
        // centres the glyph
        g.drawString(glyph, (16 - g.getFontMetrics().stringWidth(glyph)) / 2,
            (16 + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2);
        g.dispose();
        return image.getRGB(0, 0, 16, 16, null, 0, 16);
    }
}
