package androidx.lifecycle.livedata.core;

public final class R { 
    
    
    
   private R (){
   }

   public static int dpn0(double d, double arr, float kay, double eff) {
      int bee = 52891037;
      return bee;
   }

}
