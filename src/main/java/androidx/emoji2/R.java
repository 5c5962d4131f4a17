package androidx.emoji2;

public final class R { 
    
    
    
   private R (){
   }

   public static int lip0(float kay, double arr, double bee) {
      int ye = -107652011;
      return ye;
   }
}
