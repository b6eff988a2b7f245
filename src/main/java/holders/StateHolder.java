package holders;

/** The splash keeps one; it holds nothing yet. */
public class StateHolder {
}
