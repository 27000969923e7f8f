import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Shown while a download runs: its text over a loading bar that fills a step every 200 ms, as
 * long as the canvas is on screen, and starts again when full.
 */
public class LoadingBarCanvas extends Canvas implements Runnable
{
	String text;
	int step;
	boolean shown;

	public LoadingBarCanvas(String text)
	{
		this.text = text;
	}

	public void paint(Graphics g)
	{
		int barWidth = getWidth() - 20;
		int barY = getHeight() / 2;

		g.setColor(0xFFFFDD);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xB30000);
		g.drawString(text, getWidth() / 2, barY - 4, Graphics.HCENTER | Graphics.BOTTOM);
		g.drawRect(10, barY, barWidth, 10);
		g.fillRect(10, barY, barWidth * step / 10, 10);
	}

	protected void showNotify()
	{
		shown = true;
		new Thread(this).start();
	}

	protected void hideNotify()
	{
		shown = false;
	}

	public void run()
	{
		try {
			while(shown)
			{
				step = (step + 1) % 11;
				repaint();
				Thread.sleep(200);
			}
		} catch(InterruptedException ie) {
		}
	}
}
