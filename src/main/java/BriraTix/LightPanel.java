package BriraTix;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Grid view of the model: in play mode a press makes a move, in manual setup it flips just one
 * cell.
 */
class LightPanel extends JPanel implements MouseListener{

   private static final int OFF = 0;
   private static final int ON = 1;
   private boolean manSet;
   private LightsOutModel brains;
   private LightsOutView display;
   
   public LightPanel(LightsOutModel brains, LightsOutView display, boolean manSet){
      this.manSet = manSet;
      this.brains = brains;
      this.display = display;
      // Until setDiff is called the model's diff is 0, so this game starts with every light off.
      brains.newGame();
      //set background color of inner panel
      setBackground(LightsOutView.BACKGROUND_COLOR);
      //setup a 5x5 grid of squares
      setLayout(new GridLayout(LightsOutView.BOARD_SIZE, LightsOutView.BOARD_SIZE));
      // This 5x5 grid must match the model's size, because refresh reads each square's row and
      // column from the model.
      for (int i = 0; i < LightsOutView.BOARD_SIZE; i++) {
         for (int j = 0; j < LightsOutView.BOARD_SIZE; j++) {
            Square s = new Square(i, j);
            //Square subclasses JPanel
            s.addMouseListener(this);
            //set this panel to listen for click events
            add(s);
            //each grid square is part of this panel
         }
      }
   }

   public void setManSet(boolean manual){
    manSet = manual;
   }
   
   public void refresh() {
      // Every child is a Square, so the cast below holds only while nothing else is added to this
      // panel.
      Component[] squares = this.getComponents();
      //get all the components in this panel
      for (Component c : squares) {
         Square s = (Square)c;
         int status = brains.getOccupant(s.getRow(), s.getCol());
         if(status == OFF){
            s.setColor(LightsOutView.OFF_COLOR);
         } else if(status == ON){
            s.setColor(LightsOutView.ON_COLOR);
         } else {
            s.setColor(LightsOutView.BACKGROUND_COLOR);
         }
      }
      display.setNumMoves(brains.getMoveCount());
      //sets the number of moves for the display
      repaint();
   }

   public void mouseClicked(MouseEvent e) {}

   public void mouseEntered(MouseEvent e) {}

   public void mouseExited(MouseEvent e) {}

   public void mousePressed(MouseEvent e){
   //only need this mouse event
      if(manSet == false){
       // A play press counts as a move and flips the cell and its neighbours.
       Square s = (Square)e.getSource();
       brains.playerMove(s.getRow(), s.getCol());
       // Repaint before the modal dialog so the final all-off board is visible while the dialog
       // waits.
       refresh();
       if(brains.lightsOff()){
         JOptionPane.showMessageDialog(this, "You win! All lights are off!");
         refresh();     
       } else {
         refresh();
      }
      }
      
      if(manSet == true){
         // Manual setup flips only the pressed cell and does not count a move.
         Square s = (Square)e.getSource();
         brains.toggle(s.getRow(), s.getCol());
         refresh();
      }
      
   }
  
  public void mouseReleased(MouseEvent e) {}
}
