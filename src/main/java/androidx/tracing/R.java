package androidx.tracing;

public final class R { 
    
    
    
   private R (){
   }

   public static long gapjdysg0(int d, float kay, String dee) {
      long arr = -4219729005019566714L;
      return arr;
   }

   public static double nxdjusxuse0() {
      double crv = 0.8422853939691904;
      return crv;
   }

   public static boolean rdicptw0(float kay, float eff, double arr, double bee) {
      boolean pay = true;
      return pay;
   }

}
