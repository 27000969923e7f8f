import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Icon menu of the main screen. Shows the selected item's icon with its label under it; LEFT and
 * RIGHT slide to the previous or next item, wrapping at the ends.
 */
public class SlideIconsMenu
{
	String[] labels;
	Image[] icons;
	int width;
	int height;
	int selectedIndex;

	public SlideIconsMenu(String[] labels, Image[] icons, int width, int height)
	{
		this.labels = labels;
		this.icons = icons;
		this.width = width;
		this.height = height;
		selectedIndex = 0;
	}

	public void paint(Graphics g)
	{
		// Fills the whole screen, so whatever is drawn after this lies over it.
		g.setColor(0xFFFFDD);
		g.fillRect(0, 0, width, height);

		int labelY = height / 2;
		// A null icon, one that failed to load, is left out and only the label is shown.
		if(icons[selectedIndex] != null)
		{
			g.drawImage(icons[selectedIndex], width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
			labelY += icons[selectedIndex].getHeight() / 2 + 2;
		}

		g.setColor(0xB30000);
		g.setFont(Font.getDefaultFont());
		g.drawString(labels[selectedIndex], width / 2, labelY, Graphics.HCENTER | Graphics.TOP);
	}

	// step is +1 for RIGHT and -1 for LEFT.
	public void slideItem(int step, int gameKey)
	{
		selectedIndex = (selectedIndex + step + labels.length) % labels.length;
	}

	public int returnSelectedIndex()
	{
		return selectedIndex;
	}
}
