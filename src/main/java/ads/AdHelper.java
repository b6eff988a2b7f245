package ads;

/**
 * Type of the vault's ad helper field. There is no ad network in this app, so it has no members.
 */
public class AdHelper {
}
