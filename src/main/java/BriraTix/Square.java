package BriraTix;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * One cell of the grid: remembers its row and column and shows the colour it is given.
 */
class Square extends JPanel {

   private int row;
   private int col;

   public Square(int row, int col) {
      this.row = row;
      this.col = col;
      // the first board is all off, so a new square shows an off light
      setBackground(LightsOutView.OFF_COLOR);
      // outline that keeps the cells apart
      setBorder(BorderFactory.createLineBorder(LightsOutView.BOARD_COLOR));
   }

   public int getRow() {
      return row;
   }

   public int getCol() {
      return col;
   }

   public void setColor(Color color) {
      setBackground(color);
   }
}
