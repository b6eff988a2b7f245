// Stand-in for ExFilePicker 2.1's choice-type enum (what the picker may pick).
package dg;

public enum a_2 {
    FILES
}
