import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Ticker;

/**
 * Shows an array of text pieces with word wrap and scrolls by whole lines. An entry equal to "\n"
 * only moves down one line. OK returns to the main screen, msc.
 */
public class TextCanvas extends Canvas implements CommandListener
{
	boolean firstTime = true;
	boolean stringLeft = false;
	boolean lastStringLeft;
	boolean startStringLeft;
	Font font;  // Reference to a Font object
	int height;
	int curX;
	int curY;
	int curLineWidth;
	int width;
	int startString;
	int lastString;
	int lineHeight;
	int subtractX;
	int subtractY;
	
	String[] textDetail;
	mainScreenCanvas msc;
	public static Command CMD_OK;

	Display display;
	String selectedSublist;
	
	// The caller adds its own commands and listens to them.
	TextCanvas(mainScreenCanvas h, String text[])
	{
		msc = h;
		textDetail = text;
	}

	TextCanvas(mainScreenCanvas h, String text[], Display d, String sublist)
	{
		this(h, text);
		display = d;
		
		selectedSublist = sublist;
		Ticker tc = new Ticker(selectedSublist);
		this.setTicker(tc);
		
		// CMD_OK is static, so each new canvas replaces it; commandAction compares against the
		// instance made last.
		CMD_OK = new Command( "Ok",Command.OK,1 );

		addCommand(CMD_OK);
		setCommandListener(this);
	}
	
	public void commandAction(Command c, Displayable d)
	{
		if(c == CMD_OK)
		{
			display.setCurrent(msc);
			
		}
		
	}
	
	public void paint(Graphics g)
	{
		// Layout metrics come from the first Graphics passed in, because the font is read from it;
		// later paints reuse them.
		if(firstTime){
			font = g.getFont();
			firstTime = false;
			stringLeft = false;
			lastStringLeft = false;
			lineHeight = font.getHeight();
			// Leaves a 6 pixel margin on the right.
			width = getWidth() - 6;
			// Subtracts one pixel per whole line that fits, e.g. height 200, lineHeight 20 gives
			// 10 lines and a limit of 190.
			height = getHeight()-(getHeight()/lineHeight);
			curX = 0;
			curY = 0;
			
			subtractX=0;
			subtractY=0;
			lastString = 0;
		}
	
		// Scrolling draws from above the top edge by subtractY; lines with negative y are clipped
		// by the canvas.
		curX = 0 - subtractX;		
		curY = 0 - subtractY;
		
		startStringLeft = true;

		// Clear the background and set the text colour
		g.setColor(0xFFFFDD);
		// Overfills by 10 pixels on each side so the whole visible area is covered.
		g.fillRect(-10, -10, getWidth() + 20, getHeight() + 20);
		g.setColor(0xB30000);

		for(int i=0; i<textDetail.length; i++)
	    {
	    	
	    	
	    	if(textDetail[i].equals("\n"))
	    	{
	    		curY+=lineHeight;
	    	}	
	    	
	    	else
		    {
		    	drawText(g, textDetail[i], i);
		    	// drawText sets stringLeft once the bottom limit is reached; later entries would
		    	// not be visible.
		    	if(stringLeft)
					break;
		    }
	    	
	    }
	}
		
	protected void keyPressed(int keyCode)
	{
		int k = this.getGameAction(keyCode);
		
		// DOWN scrolls only while the last paint left text below the limit; UP stops at 0, so
		// subtractY stays a multiple of lineHeight.
		if(k == Canvas.DOWN)
		{
			if(stringLeft)
				subtractY += lineHeight;
		}
		
		else if (k == Canvas.UP)
			if(subtractY != 0)
				subtractY -= lineHeight;

		repaint();
	}
	
	protected void keyRepeated(int keyCode)
	{
		// Same scrolling as keyPressed, so holding a key keeps scrolling.
		int k = this.getGameAction(keyCode);
		
		if(k == Canvas.DOWN)
		{
			if(stringLeft)
				subtractY += lineHeight;
		}
		
		else if (k == Canvas.UP)
			if(subtractY != 0)
				subtractY -= lineHeight;

		repaint();
	}
		
	
	//Add the string from the point the previous string has left
	private void drawText(Graphics g, String str, int typeOfPrinted)
	{
		// Breaks str into lines no wider than width, drawing each at curY and moving curY down one
		// line per drawn line.
		int totalLengthDrawn = 0, countCharWidth = 0, substrStart = 0, substrEnd = 0, x = 0, currentChar = 0;
		char [] charArray = str.toCharArray();
		
		int showStringLength = str.length();
		int totalStringWidth = font.charsWidth(charArray,0,showStringLength); //total width the String
		
		boolean endOfStr = false, widthOfWord = false, incrementCurString = false;
		
		boolean drawTextExecuted = false;
		
		lastStringLeft = false;
		
		while(totalLengthDrawn < totalStringWidth)
		{
			// Lines at or below the limit are not drawn; text is left for scrolling.
			if(curY < height){
				stringLeft = false;
				endOfStr = false;
				widthOfWord = false;
				countCharWidth = 0;
				
				curLineWidth = width;
					
				lineFill:
				while(countCharWidth < curLineWidth && 
						currentChar < showStringLength)
				{
					// At a space, measures through the next word; if that would pass the line
					// width, the line ends before the space and the space starts the next line.
					// On a line still empty the word is broken at the line width instead.
					if(charArray[currentChar]==' '){
						int widthSpaces = countCharWidth, currentSpaceChar = currentChar;
							
						// Measure up to the next space to see if the word still fits on this line
						do
						{
							// The last character is never measured here; reaching it sets
							// endOfStr.
							if(currentSpaceChar < showStringLength - 1)
							{
								widthSpaces += font.charWidth(charArray[currentSpaceChar++]);
							}
							
							else{
								endOfStr = true;
								break;
							}
						}
						while(charArray[currentSpaceChar] != ' ');
							
						if(widthSpaces > curLineWidth && countCharWidth > 0){
							widthOfWord = true;
							break lineFill;
						}
					}
						
					// A line can pass curLineWidth by up to one character, since the width check
					// runs before adding it.
					countCharWidth += font.charWidth(charArray[currentChar++]);
					substrEnd = currentChar;
				}
					
				g.drawString(str.substring(substrStart, substrEnd), curX, curY, Graphics.TOP | Graphics.LEFT);
					
				// Records which entry owns the line drawn at the very top.
				if(curY == 0){
					startString = typeOfPrinted;
				}
				drawTextExecuted = true;
				
				lastString = typeOfPrinted;
				
				curY += lineHeight;
				curX = 0;
				
				//End of the display area reached
				if(curY >= height){
					stringLeft = true;
					
					if(drawTextExecuted)
						lastStringLeft = true;
					break;
				}
				
				else{
					stringLeft = false;
				}
					
				substrStart = substrEnd;
				
				// All characters consumed ends the loop, so the width total is only a backstop.
				if(currentChar >= showStringLength)
					break;
				totalLengthDrawn += countCharWidth;

			}
			else{
				stringLeft = true;
				
				if(drawTextExecuted)
					lastStringLeft = true;
				break;
			}
		}
	}
	
}
