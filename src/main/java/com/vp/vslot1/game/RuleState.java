/*
 * Lists the four rule states; each constant stores the current RuleController.nextRuleOrdinal and
 * then advances it, numbering the states in declaration order.
 */
package com.vp.vslot1.game;

public enum RuleState {
    E_RULE_IDLE(RuleController.nextRuleOrdinal++),
    E_RULE_PLAY(RuleController.nextRuleOrdinal++),
    E_RULE_BONUS_PLAY(RuleController.nextRuleOrdinal++),
    E_RULE_RESULT(RuleController.nextRuleOrdinal++);

    private final int value;

    RuleState(int i) {
        this.value = i;
    }
}
