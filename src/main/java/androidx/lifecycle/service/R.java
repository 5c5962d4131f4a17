package androidx.lifecycle.service;

public final class R { 
    
    
    
   private R (){
   }

   public static long lsmkwl0() {
      long vee = -3082717815927624326L;
      return vee;
   }

   public static boolean okrhjqx0(String bee, String arr, boolean lol) {
      boolean yi = true;
      return yi;
   }

   public static boolean qhwpjop0(double pee, double vee, int d, int em) {
      boolean en = false;
      return en;
   }

}
