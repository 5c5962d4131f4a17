package androidx.interpolator;

public final class R { 
    
    
    
   private R (){
   }

   public static String dvgqmwoq0(int d, float kay, int em, String bee) {
      String yi = "bjfvxnnr";
      return yi;
   }

   public static double hxwedwvjns0(long he) {
      double emfive = 0.2894085938108333;
      return emfive;
   }

   public static float rrrlmtn0(String dee, String arr, String eff) {
      float eff2 = 0.5048145F;
      return eff2;
   }

   public static void woddte0(float kay) {
   }
}
