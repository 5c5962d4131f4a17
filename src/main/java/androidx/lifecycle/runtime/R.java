package androidx.lifecycle.runtime;

public final class R { 
    
    
    
   private R (){
   }

   public static double amfeeq0(double pee, boolean lol, int d) {
      double bee = 0.2625331421659183;
      return bee;
   }

   public static final class id { 
    
        
      public static final int view_tree_lifecycle_owner = 2131299264;
       
      private id (){
      }
      public static void nifwcrxet0(int d, int em, int vee, boolean lol) {
      }
      public static float vytx0() {
         float pay = 0.22946471F;
         return pay;
      }

    }
}
