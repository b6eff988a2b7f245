// Stand-in for ExFilePicker 2.1's sorting-type enum.
package dg;

public enum b_2 {
    NAME_DESC
}
