/*
 * Immutable ResolvedBindings value that pairs a Key with its resolved BindingNode set; the
 * constructor throws NullPointerException if either is null.
 */
package dagger.internal.codegen.binding;

import com.google.common.collect.ImmutableSet;

import dagger.internal.codegen.model.Key;

abstract class $AutoValue_ResolvedBindings extends ResolvedBindings {

  private final Key key;

  private final ImmutableSet<BindingNode> bindingNodes;

  $AutoValue_ResolvedBindings(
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
    return "ResolvedBindings{"
         + "key=" + key + ", "
         + "bindingNodes=" + bindingNodes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ResolvedBindings subtype with an equal key and node set counts as equal, since the other
    // side is read only through its accessors.
    if (o instanceof ResolvedBindings) {
      ResolvedBindings that = (ResolvedBindings) o;
      return this.key.equals(that.key())
          && this.bindingNodes.equals(that.bindingNodes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for key and then bindingNodes, multiplies by 1000003 and XORs in the field
    // hash, so equal instances always hash equally.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= bindingNodes.hashCode();
    return h$;
  }
}
