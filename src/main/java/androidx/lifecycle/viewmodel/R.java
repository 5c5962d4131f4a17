package androidx.lifecycle.viewmodel;

public final class R { 
    
    
    
   private R (){
   }

   public static int dodyfpqkrs0(long he, int d, int em, long aye) {
      int kay = 1774421373;
      return kay;
   }

   public static float njicedxy0(double pee, long aye) {
      float vee = 0.95203984F;
      return vee;
   }

   public static boolean vbhydgq0(long aye) {
      boolean bee = true;
      return bee;
   }

   public static int wkhhlc0(double pee, double vee, int d) {
      int dee = -341737986;
      return dee;
   }

   public static final class id { 
    
        
      public static final int view_tree_view_model_store_owner = 2131299266;
       
      private id (){
      }
      public static String ebyoyw0(double pee, double vee, float kay) {
         String wye = "xoevmmhmgx";
         return wye;
      }

      public static boolean hpislb0() {
         boolean he = false;
         return he;
      }

      public static long lkftpt0() {
         long d = 3799204541412729728L;
         return d;
      }

      public static String oqusejnf0(double pee) {
         String lin = "uuopthpw";
         return lin;
      }

      public static float rqaboq0() {
         float dee = 0.63443416F;
         return dee;
      }

    }
}
