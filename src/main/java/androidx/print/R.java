package androidx.print;

public final class R { 
    
    
    
   private R (){
   }

   public static double eul0(long he, boolean d, long aye, float kay) {
      double eff = 0.4395597632622875;
      return eff;
   }

   public static void seauqxsk0(double pee) {
   }
   public static boolean wpsjey0(long aye, int d, int em, boolean lol) {
      boolean arr = false;
      return arr;
   }

   public static boolean xhbd0(boolean lol, int d, int em) {
      boolean em2 = false;
      return em2;
   }

   public static boolean yabjfaceva0(boolean d, double arr, float kay, float eff) {
      boolean em = true;
      return em;
   }

}
