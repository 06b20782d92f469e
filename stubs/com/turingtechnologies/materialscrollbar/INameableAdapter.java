// Part of the materialscrollbar replacement (see TouchScrollBar): an adapter that names each element by a letter.
package com.turingtechnologies.materialscrollbar;

public interface INameableAdapter {
    Character getCharacterForElement(int element);
}
