/*
 * Pages a bound list whose control itself tracks the first visible element and the visible row
 * count, and dispatches the list's commands. handleCommand fills the list from the first record or
 * from the first visible element, re-executes a query that still has execution pending before
 * filling, and selects the first element after a fill from the start. resolve trims the selection
 * whenever resolving leaves fewer elements than before.
 */
package fr.pcsoft.wdjava.ui.list.cache;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.requete.HFQuery;
import fr.pcsoft.wdjava.ui.PCodeOwner;
import fr.pcsoft.wdjava.ui.champs.BaseField;
import fr.pcsoft.wdjava.ui.champs.BindableList;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.SelectionModel;

public abstract class PagedList extends AbstractPagedList {
    /**
     * Index 0 is the format of the unknown-command error, and indexes 1 and 2 are the command
     * names that handleCommand compares against.
     */
    private static final String[] encodedStrings = {decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars(""))};

    public PagedList(BindableList component) {
        super(component);
    }

    @Override
    public final int getVisibleRowCount() {
        // One row more than the control's maximum visible rows is counted, e.g. 5 gives 6.
        return this.component.getMaxVisibleRowCount() + 1;
    }

    @Override
    public final int getFirstVisibleIndex() {
        return this.component.getFirstVisibleElement();
    }

    @Override
    protected final boolean isLastPage() {
        // Example: first visible 20, 12 visible elements and 30 elements give 20+12-1 = 31 >= 30,
        // so this is the last page.
        return (getFirstVisibleIndex() + getVisibleElementCount(false)) - 1 >= getElementCount();
    }

    @Override
    public void setFirstVisibleIndex(int firstvisible, boolean scrolled) {
        this.component.setFirstVisibleElement(firstvisible);
    }

    @Override
    public final void onLayoutChanged() {
    }

    @Override
    public final void resolve() {
        int oldPosition = getElementCount();
        super.resolve();
        int newPosition = getElementCount();
        // Example: going from 10 elements to 4 selects element 3 when a single selection was at 7
        // or beyond, otherwise deselects 4 to 9; going to 0 clears the selection.
        if (oldPosition > newPosition && newPosition >= 0) {
            SelectionModel model = this.component.getSelectionModel();
            if (newPosition == 0) {
                model.clear();
            } else if (!model.isMultiple() && model.getLastSelected() >= newPosition) {
                model.select(newPosition - 1, newPosition - 1);
            } else {
                model.deselectRange(newPosition, oldPosition - 1);
            }
        }
    }

    private static String decodeString(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            char c = cArr[i];
            char c2 = 0;
            switch (i % 5) {
                case 0:
                    c2 = 'd';
                    break;
                case 1:
                    c2 = 'T';
                    break;
                case 2:
                    c2 = '-';
                    break;
                case 3:
                    c2 = 'q';
                    break;
                default:
                    c2 = 22;
                    break;
            }
            cArr[i] = (char) (c ^ c2);
        }
        return new String(cArr).intern();
    }

    private static char[] toXorChars(String ch) {
        char[] chrTab = ch.toCharArray();
        if (chrTab.length == 1) {
            chrTab[0] = (char) (chrTab[0] ^ 22);
        }
        return chrTab;
    }

    /**
     * Runs a list command. After a successful fill from the first record,
     * the first element gets selected.
     */
    @Override
    public void handleCommand(String codeCmd) {
        boolean resetSelection = false;
        try {
            // The command at index 2 runs the control's init code before the fill and code 35 in
            // the finally block, even when the fill throws or is redirected.
            boolean init = codeCmd.equalsIgnoreCase(encodedStrings[2]);
            if (init || codeCmd.equalsIgnoreCase("")) {
                if (init) {
                    ((PCodeOwner) this.component).appelPCode(Champ.PCODE_INIT);
                }
                try {
                    // A query with execution still pending is redirected to the command at index
                    // 1, which executes it and then fills; the return keeps the list from being
                    // filled twice.
                    if (this.query != null && this.query.isRequete() && ((HFQuery) this.query).executionPending) {
                        handleCommand(encodedStrings[1]);
                        return;
                    }
                    fillFrom(0);
                    resetSelection = true;
                } finally {
                    if (init) {
                        ((PCodeOwner) this.component).appelPCode(35);
                    }
                }
            } else if (codeCmd.equalsIgnoreCase(encodedStrings[1])) {
                // A source that is not a query falls back to the plain fill.
                if (!this.query.isRequete()) {
                    handleCommand("");
                    return;
                }
                // Items are cleared before executing, so their records are released from the
                // source first.
                clearContent();
                // When execution fails, error details are shown and nothing is filled, so the
                // selection is left as it was.
                if (!((HFQuery) this.query).execute("", 0, null, true)) {
                    WDErreurManager.showErrorDetails(WDAPIHF.hErreurInfo(1089).getString(), new String[]{WDAPIHF.hErreurInfo(1070).getString()});
                } else {
                    if (this.values[0].equals("")) {
                        this.current = this.query.newContext();
                    }
                    fillFrom(0);
                    resetSelection = true;
                }
            } else if (codeCmd.equalsIgnoreCase("")) {
                fillFrom(getFirstVisibleIndex());
            } else if (codeCmd.equalsIgnoreCase("")) {
                resolve();
                adjustPosition(true);
            } else {
                // Any other command shows an error formatted with the command text.
                WDErreurManager.showError(Messages.format(encodedStrings[0], codeCmd));
            }
        } finally {
            // Only after a fill from the start that leaves at least one element is element 0
            // selected; the selection code runs only in a mode other than 99 and only if the
            // selection took.
            if (resetSelection && getElementCount() > 0) {
                SelectionModel model = this.component.getSelectionModel();
                model.select(0, 0);
                if (model.getMode() != 99 && model.isSelected(0)) {
                    ((BaseField) this.component).appelPCode(Champ.PCODE_SELECTION_LIGNE);
                }
            }
        }
    }
}
