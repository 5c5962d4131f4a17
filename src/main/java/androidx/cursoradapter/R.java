package androidx.cursoradapter;

public final class R { 
    
    
    
   private R (){
   }

   public static String bfkrxbcq0() {
      String dee = "ugrbmdns";
      return dee;
   }

   public static long hkatcyy0() {
      long arr = 5396663344716045407L;
      return arr;
   }
}
