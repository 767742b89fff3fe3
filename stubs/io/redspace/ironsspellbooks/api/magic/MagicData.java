// Stand-in for Iron's Spells.
package io.redspace.ironsspellbooks.api.magic;

public class MagicData {
}
