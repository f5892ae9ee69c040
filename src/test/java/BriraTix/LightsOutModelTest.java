package BriraTix;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * The model's error paths that the jobs' tests do not take.
 */
class LightsOutModelTest {

   @Test
   void rejectsALowDifficultyAndCellsPastTheBoard() {
      LightsOutModel model = new LightsOutModel(5);
      assertThrows(IllegalArgumentException.class, () -> model.setDiff(0));
      assertThrows(IndexOutOfBoundsException.class, () -> model.toggle(5, 0));
      assertThrows(IndexOutOfBoundsException.class, () -> model.getOccupant(0, 5));
   }
}
