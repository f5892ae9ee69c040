/*
 * Holds the Lights Out grid as a square array of 0 and 1 cells, plus a move counter and a
 * difficulty. newGame clears the grid and applies diff random plus-shaped presses through
 * toggleLights, which flips a cell and its four neighbours via toggle. playerMove counts every
 * press and applies it unless the board is already dark. lightsOff reports a win only after at
 * least one move.
 */
package BriraTix;

import java.util.Random;

public class LightsOutModel{
   private int[][] board;
   private int size;
   private static final int ON = 1;
   private static final int OFF = 0;
   private int moveCount;
   private int diff;
   
   public LightsOutModel(int sizeBoard) {
      size = sizeBoard;
      board = new int[size][size];
      moveCount = 0;
   }
   
   public void refreshBoard(){
      resetMoveCount();
      for(int i=0; i<size; i++){
         for(int j=0; j<size; j++){
            board[i][j] = OFF;
         }
      }
   }
   
   public void resetMoveCount(){
      moveCount = 0;
   }
   
   public void setNewBoard(int[][] newBoard){
      board = newBoard;
   }
   
   public int[][] getArray(){
      return board;
   }
     
   public void newGame() {
      moveCount = 0;
      for(int i=0; i<size; i++)
         for(int j=0; j<size; j++)
            board[i][j] = OFF;
      Random rand = new Random();
      // The board is built only from legal presses on an all-off grid, so it can always be solved.
      // A cell picked twice cancels itself, so diff 6 gives at most six effective presses.
      for(int move = 0; move < diff; move++){
         int row = rand.nextInt(size);
         int col = rand.nextInt(size);
         toggleLights(row,col);
      }
   }
   
   public int getMoveCount(){
      return moveCount;
   }
   
   /**
    * Zero or negative values are rejected, so diff stays 0 until a positive value is given.
    */
   public void setDiff(int diff){
      if (diff < 1)
         throw new IllegalArgumentException();
      else
      this.diff = diff;
   }
   
   public int getDiff(){
      return diff;
   }
 
   /**
    * Only upper bounds are checked here; a negative index fails at the array access with
    * ArrayIndexOutOfBoundsException, a subclass, so toggleLights skips both cases. Cells holding
    * anything other than 0 or 1 are left unchanged.
    */
   public void toggle(int i, int j) {
      if (i >= size || j >= size)
         throw new IndexOutOfBoundsException();
      else if(board[i][j] == ON)
         board[i][j] = OFF;
      else if(board[i][j] == OFF)
         board[i][j] = ON;      
   }
   
   public void playerMove(int row, int col){
      // Once the board is dark after at least one move, a press only adds to the count.
      if (lightsOff()){
         moveCount++;
      } else {
            toggleLights(row, col);
            moveCount++;
      }
   }
   
   /**
    * Example: pressing (0,0) flips (0,0), (1,0) and (0,1), while (-1,0) and (0,-1) throw and are
    * skipped.
    */
   public void toggleLights(int i, int j){
      try{ 
         toggle(i, j);
      } catch (IndexOutOfBoundsException e){
      }
      try{
         toggle(i-1,j);
      } catch (IndexOutOfBoundsException e){
      }
      try{
         toggle(i+1,j);
      } catch (IndexOutOfBoundsException e){
      }
      try{
         toggle(i,j+1);
      } catch(IndexOutOfBoundsException e){
      }
      try{
         toggle(i,j-1);
      } catch(IndexOutOfBoundsException e){
      }
   
   }
   
   public int getOccupant(int row, int col){
      if(row >= size || col >= size)
         throw new IndexOutOfBoundsException();
      else
         return board[row][col];   
   }
   
   public boolean lightsOff(){
      boolean off = true;
      // A board with no moves yet, such as after newGame or refreshBoard, is never reported as
      // won.
      if (moveCount == 0)
         return false;
      for(int i = 0; i < size; i++){
         for(int j = 0; j < size; j++){
            if (board[i][j] != OFF)
               off = false;
         }
      }
      return off;
   }
}
