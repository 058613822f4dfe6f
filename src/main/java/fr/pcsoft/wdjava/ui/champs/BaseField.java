package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.PCodeOwner;
import fr.pcsoft.wdjava.ui.UIComponent;

/** A control seen by the list caches: a component whose event codes can be run. */
public interface BaseField extends PCodeOwner, UIComponent
{
}
