/*
 * Shows the twelve sun-sign icons as a three-column, four-row grid on a Canvas and lets the user
 * move a highlight over them with the game keys. The constructor loads the icons into image[].
 * Each paint draws the background, title, grid and icons, then the enlarged highlighted icon last,
 * so it sits on top. keyPressed keeps cell_event and the pixel offsets rec_x and rec_y in step,
 * and every move updates both the index and the offsets. FIRE or the Ok command hands the chosen
 * index to mas.predictSunSign, and Back returns the display to mas.msc_.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Acts as its own CommandListener, so both soft-key commands come back to commandAction.
 */
public class sunSignCanvas extends Canvas implements CommandListener {
    private Command ok, back;
    mastro mas;

    public int getSubHeight = getHeight(); // height of whole canvas
    /**
     * These sizes are read once, when the object is built. With a 240x320 canvas, cell_wid is 80
     * and cell_hig is (320-25)/4 = 73, because integer division drops the remainder.
     */
    public int cell_wid = getWidth()/3;
    public int cell_hig = (getHeight()-25)/4;
    int totalImage = 12;
    Image thumbImage;

    /**
     * Pixel offset of the highlighted cell from the grid origin. keyPressed only ever changes it
     * in steps of cell_wid and cell_hig.
     */
    int rec_x = 0;
    int rec_y = 0;
    /**
     * Index of the selected sign, computed as row*3+column in the range 0..11. It picks the title,
     * the highlighted image and the value passed on FIRE.
     */
    int cell_event = 0;
    boolean flag = false;
    Image[] image = new Image[totalImage];
    Image img;
    Image barImage;     // bar image
    
    public void initImage() {
        try {
            // The whole loop sits inside one try, so the first failed load leaves that entry and
            // every later entry null.
            for (int i = 0; i < totalImage; i++) {
                // Loads the resources /img1/0.png through /img1/11.png in grid order.
                image[i] = Image.createImage("/img1/" + i + ".png");
            }
        } catch (Exception e) {
            System.out.println("error in image init  " + e);
        }
    }

    public sunSignCanvas(mastro mas) {
        this.mas = mas;

        // create an image for the thumb bar
        try {
            barImage = Image.createImage("/img1/bar.png");
        } catch (Exception e) {
            System.out.println("error in image create " + e);
        }

        back = new Command("Back", Command.BACK, 0);
        ok = new Command("Ok", Command.OK, 1);
        addCommand(ok);
        addCommand(back);
        setCommandListener(this);
        initImage();
    }

    public void commandAction(Command c, Displayable d) {
        if (c == ok) {
            // Ok reuses the key path: getGameAction maps the code from getKeyCode(FIRE) back to
            // FIRE, so Ok acts exactly like the fire key.
            keyPressed(getKeyCode(FIRE));
        } else if (c == back) {
            mas.display_.setCurrent(mas.msc_);
        }
    }

    public void paint(Graphics g) {

        drawBackGround(g);   // draw the background color

        drawBar(g);           // set the title for the selected sign

        drawCell(g);         // draw the cell

        drawImage(g);        // draw the images

        drawHeigLight(g, rec_x, rec_y);   // for heigh light
    }

    public void drawBar(Graphics g) {
        g.setColor(0, 0, 0);
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
        // Only the window title varies with cell_event. An index outside 0..11 leaves the previous
        // title in place.
        if (cell_event == 0) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(font);
            g.setColor(255);
            this.setTitle("Aries");
        } else if (cell_event == 1) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(font);
            g.setColor(255);
            this.setTitle("Taurus");
        } else if (cell_event == 2) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(font);
            g.setColor(255);
            this.setTitle("Gemini");
        } else if (cell_event == 3) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(font);
            g.setColor(255);
            this.setTitle("Cancer");
        } else if (cell_event == 4) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(font);
            g.setColor(255);
            this.setTitle("Leo");
        } else if (cell_event == 5) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(font);
            g.setColor(255);
            this.setTitle("Virgo");
        } else if (cell_event == 6) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(font);
            g.setColor(255);
            this.setTitle("Libra");
        } else if (cell_event == 7) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(font);
            g.setColor(255);
            this.setTitle("Scorpio");
        } else if (cell_event == 8) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(font);
            g.setColor(255);
            this.setTitle("Sagittarius");
        } else if (cell_event == 9) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(font);
            g.setColor(255);
            this.setTitle("Capricorn");
        } else if (cell_event == 10) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(font);
            g.setColor(255);
            this.setTitle("Aquarius");
        } else if (cell_event == 11) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(font);
            g.setColor(255);
            this.setTitle("Pisces");
        }
    }

    public void drawBackGround(Graphics g) {
        g.setColor(0xffffdd);   // yellow color for background
        g.fillRect(0, 0, getWidth(), getHeight());  // draw the background color
    }

    public void drawCell(Graphics g) {

        g.setColor(0xFFFFFF);   //white color for cell
        int cell_x = 0;
        // Rows start 19 px down. With cell_hig at 73, the fourth row ends at 19+4*73 = 311.
        int cell_y = 19;
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 3; i++) {
                g.drawRect(cell_x, cell_y, cell_wid, cell_hig);
                cell_x += cell_wid;
            }
            cell_x = 0;
            cell_y += cell_hig;
        }
    }

    public Image rescaleImage(Image image, int width, int height) {
        int sourceWidth = image.getWidth();
        int sourceHeight = image.getHeight();

        Image newImage = Image.createImage(width, height);
        Graphics g = newImage.getGraphics();
        // Nearest-neighbour scaling: each target pixel takes the source pixel at the same
        // proportional position.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Clipping to one pixel and drawing the source shifted by (x-dx, y-dy) copies only
                // source pixel (dx,dy) to (x,y). For a 40 px source scaled to 43, x=42 gives dx =
                // 42*40/43 = 39, the last source column.
                g.setClip(x, y, 1, 1);
                int dx = x * sourceWidth / width;
                int dy = y * sourceHeight / height;
                g.drawImage(image, x - dx, y - dy, Graphics.LEFT | Graphics.TOP);
            }
        }
        // Returns an immutable copy of the drawn buffer.
        Image temp = Image.createImage(newImage);
        g = null;
        newImage = null;
        return temp;
    }

    public void drawImage(Graphics g) {
        int img_x = cell_wid / 2;
        int img_y = cell_hig / 2;
        int imageCount = 0;
        for (int j = 0; j < 4; j++) { // for height
            for (int i = 0; i < 3; i++) { // for width
                if (imageCount < totalImage) {
                    try {
                        // The icon's centre lands on the cell centre. A null entry throws here and
                        // leaves its cell blank.
                        g.drawImage(image[imageCount], img_x - image[imageCount].getWidth() / 2, img_y - image[imageCount].getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                    } catch (Exception ex) {
                    }
                }
                imageCount++;
                img_x += cell_wid;  // inc width of the cell widthise
            }
            img_x = cell_wid / 2;
            img_y += cell_hig;  // inc height of the cell heighise
        }
    }

    public void drawHeigLight(Graphics g, int rec_x, int rec_y) {
        g.setColor(69, 69, 69);

        // The dark frame starts 19 px right of and 12 px below the cell origin, and is 9 px wider
        // and 5 px taller than the icon.
        g.fillRect(rec_x + 19, rec_y + 12, image[cell_event].getWidth() + 9, image[cell_event].getHeight() + 5);
        // Rebuilt on every paint, 3 px larger each way, one pixel at a time through rescaleImage.
        thumbImage = rescaleImage(image[cell_event], image[cell_event].getWidth()+3, image[cell_event].getHeight()+3);
        // Centred at the same point drawImage uses for this cell, so the larger copy covers the
        // normal icon.
        g.drawImage(thumbImage, rec_x + (cell_wid / 2 - thumbImage.getWidth() / 2), rec_y + (cell_hig / 2 - thumbImage.getHeight() / 2), Graphics.TOP | Graphics.LEFT);


    }

    public void keyPressed(int keyCode) {
        switch (getGameAction(keyCode)) {
            case UP:
                // Only indexes 3..11 can move up. A step of 3 keeps the column unchanged.
                if (cell_event > 2) {
                    cell_event = cell_event - 3;
                    rec_y -= cell_hig;          // dec the hieght for yawxis
                }
                repaint();
                break;
            case DOWN:

                // Blocks moving down from the bottom row; for example, 10+3 = 13 is not below 12.
                if (cell_event + 3 < totalImage) {
                    cell_event = cell_event + 3;
                    rec_y += cell_hig;
                }

                repaint();
                break;

            case LEFT:
                // Within a row the highlight steps left. At column 0 it wraps to column 2 of the
                // previous row, except at index 0, where nothing moves.
                if (rec_x > 0) {
                    rec_x -= cell_wid;      // for cell widthis
                    cell_event--;
                } else if (cell_event > 0) {
                    rec_x = cell_wid * 2;
                    cell_event--;
                    rec_y -= cell_hig;
                }
                repaint();
                break;
            case RIGHT:
                // The test holds only for columns 0 and 1. With width 240 and cell_wid 80 the
                // bound is 158, so rec_x 0 and 80 pass, while 160 fails and wraps to column 0 of
                // the next row. Index 11 stays put.
                if (rec_x < getWidth() - 2 - cell_wid && cell_event < totalImage - 1) {

                    rec_x += cell_wid;      // for cellwidthis
                    cell_event++;

                } else if (cell_event < totalImage - 1) {

                    rec_y += cell_hig;     // for cell heigthis
                    rec_x = 0;
                    cell_event++;
                }

                repaint();
                break;

            case FIRE:
                // The index goes out as is, 0 for the first sign through 11 for the last, and no
                // repaint follows.
                mas.predictSunSign(cell_event);
                break;
        }
    }
}
