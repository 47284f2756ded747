/*
 * Pairs a Key with the set of BindingNode values resolved for it, as an immutable value whose
 * equality, hash code and string form come only from those two fields. The constructor rejects
 * null for either field, so key() and bindingNodes() never return null.
 */
package dagger.internal.codegen.binding;

import com.google.common.collect.ImmutableSet;

import dagger.internal.codegen.model.Key;

abstract class $AutoValue_LegacyBindingGraphFactory_LegacyResolvedBindings extends LegacyBindingGraphFactory.LegacyResolvedBindings {

  private final Key key;

  private final ImmutableSet<BindingNode> bindingNodes;

  $AutoValue_LegacyBindingGraphFactory_LegacyResolvedBindings(
      Key key,
      ImmutableSet<BindingNode> bindingNodes) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (bindingNodes == null) {
      throw new NullPointerException("Null bindingNodes");
    }
    this.bindingNodes = bindingNodes;
  }

  @Override
  Key key() {
    return key;
  }

  @Override
  ImmutableSet<BindingNode> bindingNodes() {
    return bindingNodes;
  }

  @Override
  public String toString() {
    return "LegacyResolvedBindings{"
         + "key=" + key + ", "
         + "bindingNodes=" + bindingNodes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any LegacyResolvedBindings through its accessors, not just this class, so another
    // subtype holding an equal key and node set compares equal.
    if (o instanceof LegacyBindingGraphFactory.LegacyResolvedBindings) {
      LegacyBindingGraphFactory.LegacyResolvedBindings that = (LegacyBindingGraphFactory.LegacyResolvedBindings) o;
      return this.key.equals(that.key())
          && this.bindingNodes.equals(that.bindingNodes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in turn, multiplies by 1000003 before XORing in that field's
    // hash, so the result depends on field order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= bindingNodes.hashCode();
    return h$;
  }
}
