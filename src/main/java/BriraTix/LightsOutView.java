package BriraTix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class LightsOutView extends JFrame implements ActionListener {

   private static final int WIDTH = 600;
   private static final int HEIGHT = 600;
   public static final int BOARD_SIZE = 5;
   public static final Color BACKGROUND_COLOR = Color.LIGHT_GRAY;
   public static final Color BOARD_COLOR = Color.BLACK;
   public static final Color ON_COLOR = Color.YELLOW;
   public static final Color OFF_COLOR = Color.DARK_GRAY;
   public static final int BORDER = 5;
   public static final int FONT_SIZE = 14;
   private LightsOutModel brains;
   private LightPanel board;
   private JLabel countText;
   // number of moves made
   private JButton enterManSetup;
   private JPanel bottom;

   /**
    * The model size of 5 must match the fixed 5x5 grid in LightPanel.
    */
   public LightsOutView() {
      setTitle("CS 1410 Lights Out!");
      setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      setSize(WIDTH, HEIGHT);

      // setup root pane
      JPanel root = new JPanel();
      root.setLayout(new BorderLayout());
      setContentPane(root);

      // setup inner panel
      brains = new LightsOutModel(BOARD_SIZE);
      // diff is still 0 here, so the first board is all off. Only New Game sets the difficulty.
      brains.newGame();
      // this panel also handles mouse click events
      board = new LightPanel(brains, this, false);
      root.add(board, BorderLayout.CENTER);
      // center-fill the root pane
      bottom = new JPanel();
      bottom.setLayout(new FlowLayout());

      JPanel moveCountPanel = new JPanel();
      // setup JLabel
      moveCountPanel.setBackground(BACKGROUND_COLOR);
      countText = new JLabel("Number of Moves Made: 0");
      countText.setFont(new Font(Font.SANS_SERIF, Font.BOLD, FONT_SIZE));
      countText.setForeground(Color.BLACK);
      moveCountPanel.setBorder(new EmptyBorder(0, BORDER, 0, BORDER));
      moveCountPanel.add(countText);

      // reset button
      JButton newGame = new JButton("New Game");
      newGame.setFont(new Font(Font.SANS_SERIF, Font.BOLD, FONT_SIZE));
      newGame.setForeground(Color.BLACK);
      newGame.setBackground(BACKGROUND_COLOR);
      // create a new game
      newGame.addActionListener(this);
      newGame.setActionCommand("NewGame");

      // manual Setup
      enterManSetup = new JButton("Enter Manual Setup");
      enterManSetup.setFont(new Font(Font.SANS_SERIF, Font.BOLD, FONT_SIZE));
      enterManSetup.setForeground(Color.BLACK);
      enterManSetup.setBackground(BACKGROUND_COLOR);
      // allow manual setup
      enterManSetup.addActionListener(this);
      enterManSetup.setActionCommand("Manual");

      bottom.add(newGame);
      bottom.add(enterManSetup);
      bottom.add(moveCountPanel);

      // add to root JFrame
      root.add(bottom, BorderLayout.SOUTH);
      // bottom panel of BorderLayout
      setVisible(true);
   }

   public void setNumMoves(int moves) {
      countText.setText("Number of Moves Made: " + moves);
   }

   public void actionPerformed(ActionEvent event) {
      if (event.getActionCommand().equals("NewGame")) {
         // Each New Game uses 6 random presses.
         brains.setDiff(6);
         brains.newGame();
         board.refresh();
      }

      // The command is read from the event, not the button. Switching the button's command below
      // therefore does not make the ExitMan block run on this same click.
      if (event.getActionCommand().equals("Manual")) {
         // model array all set to 0
         brains.refreshBoard();
         // view components controlled by manual functions
         board.setManSet(true);
         // Text and command change together, so the next click on this button leaves setup.
         enterManSetup.setText("Exit Manual Setup");
         enterManSetup.setActionCommand("ExitMan");
         // Shows the cleared board and, since refreshBoard reset it, a move count of 0.
         board.refresh();
      }
      if (event.getActionCommand().equals("ExitMan")) {
         // turns off manual setup functions
         board.setManSet(false);
         // sets model array to new input values
         brains.setNewBoard(brains.getArray());
         // view components reset to player functions
         enterManSetup.setText("Enter Manual Setup");
         enterManSetup.setActionCommand("Manual");
         // With the count at 0, lightsOff reports false, so a hand-built board is not declared won
         // before the first real move.
         brains.resetMoveCount();
         board.refresh();
      }
   }
}
