// Stand-in for ExFilePicker 2.1's choice-type (what the picker may pick) and sorting-type enums.
package ru.bartwell.exfilepicker;

public class ExFilePicker {

    public enum ChoiceType {
        FILES
    }

    public enum SortingType {
        NAME_DESC
    }
}
