package androidx.arch.core;

public final class R { 
    
    
    
   private R (){
   }

   public static double eyelqdit0(boolean d, long he, int vee) {
      double man = 0.5327474015929748;
      return man;
   }

   public static void lgrhvith0() {
   }
   public static boolean omyywrqel0(double d, float vee) {
      boolean man = true;
      return man;
   }

   public static long veg0(boolean em, double arr, float kay) {
      long man = -1909875214141064618L;
      return man;
   }

}
