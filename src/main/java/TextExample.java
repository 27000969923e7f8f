import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Title banner. The no-argument form scrolls its text left on its own thread; the String form
 * draws fixed text and starts no thread.
 */
public class TextExample implements Runnable
{
 
 Thread thread;   // Declaring our thread
 int x;     // Setting the x position
 int y;     // Setting the y position
 String string = "SunSign(Astro Guru)"; // Declaring the string
 String rahukal;
 int len;     // Length of the string
 
 public TextExample()
 {
  // Setting the length of the string, before the thread that reads it starts
  len = (string.length())*4;
  
  // Assigning the thread object
  thread = new Thread(this);  // Creating the new thread
  thread.start();    // Starting the thread
 }//eof constructor
 
 //Second constructor
 public TextExample(String s)
 {
	 rahukal = s;
 }
 public void paint(Graphics g)
 {
  g.setColor(255, 255, 255);
  g.setColor(0, 0, 0);
  
  // Setting the color of font to red
  g.setColor(200, 0, 0);
  
  // Setting the font to be Bold and Large
  g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));

  if(rahukal != null){
	  // Fixed position, anchored by the bottom centre of the text.
	  g.drawString(rahukal, 110, 276, Graphics.HCENTER | Graphics.BOTTOM);
  }else{
	  // Setting the text to be centered on the baseline
	  g.drawString(string, x, 40, Graphics.HCENTER | Graphics.BASELINE);  // Setting the location of the Text
  }
 }//eof paint()
 
 public void run()
 {
  // Runs for the life of the application, moving one pixel every 25 ms.
  while(true)
  {
   // Putting the string text one step at a time
   if (x != 0-len) x--;
   
   else x = 240;
   
   
   try {Thread.sleep(25);}
   
   catch(InterruptedException ie) {ie.printStackTrace();}
   
  }//eof while
 }//eof run()
}//eof class
