package androidx.lifecycle.process;

public final class R { 
    
    
    
   private R (){
   }

   public static String ekgcuowqse0() {
      String d = "xucivgf";
      return d;
   }

   public static int fxavdq0(String dee, double arr, double bee, int d) {
      int en = 2145351250;
      return en;
   }

   public static float vppxxjbd0(int d, boolean lol, float kay, long he) {
      float kay2 = 0.61395246F;
      return kay2;
   }
}
