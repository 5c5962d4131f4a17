package androidx.documentfile;

public final class R { 
    
    
    
   private R (){
   }

   public static double ayfo0(boolean d) {
      double vee = 0.8007165220595965;
      return vee;
   }

   public static boolean ltxsiuqlyk0(boolean d) {
      boolean aye = true;
      return aye;
   }

   public static int qpjpsd0(float kay) {
      int oh = -1689133200;
      return oh;
   }

   public static long uiob0(long em) {
      long en = -1651786158596631684L;
      return en;
   }

   public static float xqxeaqvm0(boolean lol, int d, int em, boolean em5) {
      float oh = 0.12398815F;
      return oh;
   }

}
