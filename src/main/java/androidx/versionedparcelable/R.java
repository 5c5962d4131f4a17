package androidx.versionedparcelable;

public final class R { 
    
    
    
   private R (){
   }

   public static void gwbkg0(boolean d, String arr, int em, String yi) {
   }
   public static float mfv0(String arr, double pee, long he) {
      float eff2 = 0.59342587F;
      return eff2;
   }

   public static float qeg0(String arr, int d) {
      float lol = 0.7141152F;
      return lol;
   }

   public static double rfjsr0(long he, float kay, double pee) {
      double oh = 0.17631710665773148;
      return oh;
   }

}
