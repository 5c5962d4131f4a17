package androidx.lifecycle.livedata;

public final class R { 
    
    
    
   private R (){
   }

   public static String jjwpif0(boolean d, double arr, String bee) {
      String pay = "aeejk";
      return pay;
   }

   public static long xvtdhoirr0() {
      long arr = 5160587976575023786L;
      return arr;
   }

}
