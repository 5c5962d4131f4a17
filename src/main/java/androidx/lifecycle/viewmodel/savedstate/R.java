package androidx.lifecycle.viewmodel.savedstate;

public final class R { 
    
    
    
   private R (){
   }

   public static float jrcsm0(int d, int em, boolean lol) {
      float arr = 0.29622978F;
      return arr;
   }

   public static boolean loclelt0(double pee) {
      boolean crv = false;
      return crv;
   }

   public static float ngyuofl0(boolean lol) {
      float d = 0.6647726F;
      return d;
   }

   public static boolean xpvllvbp0(int d, int em, String arr) {
      boolean dee = true;
      return dee;
   }

   public static final class id { 
    
        
      public static final int view_tree_saved_state_registry_owner = 2131299265;
        
      public static final int view_tree_view_model_store_owner = 2131299266;
       
      private id (){
      }
      public static boolean dme0(String dee, int d, double pee, String lin) {
         boolean kay = false;
         return kay;
      }

      public static double fcfvmrclnd0(long aye, String dee, double pee) {
         double gee = 0.5083434589083496;
         return gee;
      }

      public static int hvuqh0(String dee, String arr, double pee, boolean em) {
         int kay = 1138643251;
         return kay;
      }

      public static void yhp0(long aye, double pee, String dee, long he) {
      }
    }
}
