package helpers;

/** The splash keeps one; it holds nothing yet. */
public class SplashHelper {
}
