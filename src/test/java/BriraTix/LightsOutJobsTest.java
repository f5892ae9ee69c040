/*
 * Drives the Lights Out game end to end through its Swing window. Each test starts the game with
 * the launcher's main, finds the live view frame and its light panel, then acts only as a user
 * would: it presses squares with synthetic mouse presses and clicks buttons by their text. Results
 * are read back from the window itself, by comparing square backgrounds with the view's on colour
 * and reading the move-count label's text. A fresh window is opened before each test and disposed
 * after it.
 */
package BriraTix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The five jobs, each through the window that the launcher opens.
 */
class LightsOutJobsTest {

   private LightsOutView view;
   private LightPanel panel;

   @BeforeEach
   void start() throws Exception {
      LightsOutLauncher.main(new String[0]);
      // The empty task returns only after events already on the queue have run, so any work main
      // posted to the event thread is done before frames are searched.
      SwingUtilities.invokeAndWait(() -> {});
      // Frames from earlier tests stay in getFrames after disposal but are no longer displayable,
      // so the check skips them and keeps the live view.
      for (Frame f : Frame.getFrames())
         if (f instanceof LightsOutView && f.isDisplayable())
            view = (LightsOutView) f;
      panel = find(view, LightPanel.class).get(0);
   }

   @AfterEach
   void close() throws Exception {
      // Disposing the frame makes it non-displayable, which is what lets the next test's search
      // pass over it.
      SwingUtilities.invokeAndWait(view::dispose);
   }

   @Test
   void startShowsAnAllOffGrid() {
      assertEquals("CS 1410 Lights Out!", view.getTitle());
      List<Square> squares = find(panel, Square.class);
      assertEquals(25, squares.size());
      for (Square s : squares)
         assertEquals(LightsOutView.OFF_COLOR, s.getBackground());
      assertEquals("Number of Moves Made: 0", count());
   }

   @Test
   void newGameLightsAFreshBoard() throws Exception {
      // A move is made first, so New Game must both replace the board and reset the counter to
      // zero.
      press(2, 2);
      click("New Game");
      // six random presses may cancel out, rarely; a working New Game lights some within a few
      for (int i = 0; i < 5 && lit() == 0; i++)
         click("New Game");
      assertTrue(lit() > 0);
      assertEquals("Number of Moves Made: 0", count());
   }

   @Test
   void aPressFlipsTheLightAndItsNeighbours() throws Exception {
      assertNull(press(2, 2));
      // A centre press flips (2,2) and its four neighbours, giving 5; the corner (0,0) has only
      // two neighbours on the grid, so 3 more come on, none in the plus, making 8.
      assertEquals(5, lit());
      assertTrue(on(2, 2) && on(1, 2) && on(3, 2) && on(2, 1) && on(2, 3));
      assertEquals("Number of Moves Made: 1", count());
      press(0, 0);
      assertEquals(8, lit());
      assertTrue(on(0, 0) && on(1, 0) && on(0, 1));
   }

   @Test
   void theMoveThatTurnsTheLastLightOffWins() throws Exception {
      // In setup a press flips just one light, so these five presses build exactly the plus that
      // one real press on (2,2) turns off.
      click("Enter Manual Setup");
      press(2, 2);
      press(1, 2);
      press(3, 2);
      press(2, 1);
      press(2, 3);
      click("Exit Manual Setup");
      assertEquals("You win! All lights are off!", press(2, 2));
      assertEquals(0, lit());
      // a press on the won board counts and lights nothing
      press(4, 4);
      assertEquals(0, lit());
      // Both the winning press and the press on (4,4) are counted, giving 2.
      assertEquals("Number of Moves Made: 2", count());
   }

   @Test
   void manualSetupFlipsSingleLightsWithoutCounting() throws Exception {
      click("New Game");
      click("Enter Manual Setup");
      assertEquals(0, lit());
      assertEquals("Number of Moves Made: 0", count());
      press(2, 2);
      press(0, 0);
      assertTrue(on(2, 2) && on(0, 0));
      assertEquals(2, lit());
      assertEquals("Number of Moves Made: 0", count());
      click("Exit Manual Setup");
      assertTrue(on(2, 2) && on(0, 0));
      assertEquals(2, lit());
      assertEquals("Number of Moves Made: 0", count());
      // a hand-built board left all off is not won: the next press plays as a move
      click("Enter Manual Setup");
      click("Exit Manual Setup");
      assertNull(press(2, 2));
      assertEquals(5, lit());
   }

   /**
    * Walks the component tree depth first and returns every match in tree order, including matches
    * nested inside other matches.
    */
   private static <T> List<T> find(Container c, Class<T> type) {
      List<T> found = new ArrayList<>();
      for (Component child : c.getComponents()) {
         if (type.isInstance(child))
            found.add(type.cast(child));
         if (child instanceof Container)
            found.addAll(find((Container) child, type));
      }
      return found;
   }

   private Square square(int row, int col) {
      for (Square s : find(panel, Square.class))
         if (s.getRow() == row && s.getCol() == col)
            return s;
      throw new AssertionError("no square " + row + "," + col);
   }

   private boolean on(int row, int col) {
      return square(row, col).getBackground().equals(LightsOutView.ON_COLOR);
   }

   private int lit() {
      int lit = 0;
      for (Square s : find(panel, Square.class))
         if (s.getBackground().equals(LightsOutView.ON_COLOR))
            lit++;
      return lit;
   }

   private String count() {
      for (JLabel label : find(view, JLabel.class))
         if (label.getText().startsWith("Number of Moves Made"))
            return label.getText();
      throw new AssertionError("no move label");
   }

   private void click(String text) throws Exception {
      // doClick runs on the event thread, and every button with that exact text is clicked.
      SwingUtilities.invokeAndWait(() -> {
         for (JButton b : find(view, JButton.class))
            if (b.getText().equals(text))
               b.doClick();
      });
   }

   /** Presses a light as the mouse does; returns the win message, or null where none showed. */
   private String press(int row, int col) throws Exception {
      Square s = square(row, col);
      AtomicBoolean done = new AtomicBoolean();
      AtomicReference<String> message = new AtomicReference<>();
      // invokeLater is used because a modal win dialog blocks the dispatch until it closes;
      // waiting with invokeAndWait here would hang the test thread.
      SwingUtilities.invokeLater(() -> {
         s.dispatchEvent(new MouseEvent(s, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false,
               MouseEvent.BUTTON1));
         done.set(true);
      });
      // the win dialog is modal: close it from here so that the press can finish
      for (int i = 0; i < 500 && !done.get(); i++) {
         Thread.sleep(10);
         for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing())
               SwingUtilities.invokeAndWait(() -> {
                  // The message is read from the dialog's first option pane before the dialog is
                  // disposed.
                  message.set(find(w, JOptionPane.class).get(0).getMessage().toString());
                  w.dispose();
               });
      }
      assertTrue(done.get());
      return message.get();
   }
}
