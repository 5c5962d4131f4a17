package androidx.localbroadcastmanager;

public final class R { 
    
    
    
   private R (){
   }

   public static boolean rijtrrfwy0(boolean d) {
      boolean kay = true;
      return kay;
   }

   public static double rnxluhsrfp0(int d, String arr, float kay, int em) {
      double he = 0.519874242095716;
      return he;
   }

   public static float vxrd0(int d, String arr, long he) {
      float eff = 0.025660336F;
      return eff;
   }

}
