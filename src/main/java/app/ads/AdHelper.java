package app.ads;

/**
 * The page-bridge helper under the name app/web's bridge imports; see ads.AdHelper.
 */
public class AdHelper extends ads.AdHelper {
}
