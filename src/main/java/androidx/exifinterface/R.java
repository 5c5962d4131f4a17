package androidx.exifinterface;

public final class R { 
    
    
    
   private R (){
   }

   public static float nmetm0(boolean d, double arr, boolean lol) {
      float eh = 0.49661684F;
      return eh;
   }

   public static void tjg0(boolean vee, int d) {
   }
   public static boolean tmdoef0(int d, float kay, boolean lol, boolean em) {
      boolean gee = false;
      return gee;
   }

   public static float vxdysjmt0(boolean lol) {
      float kay = 0.38131678F;
      return kay;
   }

}
