import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Soft-key menu. Inactive, it is a bar at the bottom with the left and right soft-key labels;
 * active, its options stand above that bar with the selected one marked.
 */
public class Menu
{
	String leftOption;
	String rightOption;
	String[] menuOptions;

	public Menu(String left, String right, String[] options)
	{
		leftOption = left;
		rightOption = right;
		menuOptions = options;
	}

	public void drawInactiveMenu(Canvas c, Graphics g)
	{
		int barHeight = g.getFont().getHeight() + 2;
		int barY = c.getHeight() - barHeight;

		g.setColor(0x000000);
		g.fillRect(0, barY, c.getWidth(), barHeight);
		g.setColor(0xFFFFFF);
		g.drawString(leftOption, 2, barY + 1, Graphics.TOP | Graphics.LEFT);
		g.drawString(rightOption, c.getWidth() - 2, barY + 1, Graphics.TOP | Graphics.RIGHT);
	}

	public void drawActiveMenu(Canvas c, Graphics g, int selected)
	{
		drawInactiveMenu(c, g);
		int lineHeight = g.getFont().getHeight() + 2;
		int y = c.getHeight() - lineHeight * (menuOptions.length + 1);

		for(int i = 0; i < menuOptions.length; i++, y += lineHeight)
		{
			g.setColor(i == selected ? 0xB30000 : 0x000000);
			g.fillRect(0, y, c.getWidth() / 2, lineHeight);
			g.setColor(0xFFFFFF);
			g.drawString(menuOptions[i], 2, y + 1, Graphics.TOP | Graphics.LEFT);
		}
	}
}
