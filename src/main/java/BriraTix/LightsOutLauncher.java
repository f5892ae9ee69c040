package BriraTix;

import javax.swing.SwingUtilities;

/**
 * Driver class for the Lights Out program.
 * 
 */
public class LightsOutLauncher {
   
   /**
    * Create and start up the app.
    * @param args		unused
    */
   public static void main(String[] args) {
      /*
       * Lock in the new window creation
       * on the Swing thread.
       */
      SwingUtilities.invokeLater(
         () -> new LightsOutView()
      );
   }
}
